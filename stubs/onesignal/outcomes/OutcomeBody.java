// Stand-in for OneSignal's outcome source body (OneSignal is not served); OutcomeSource only holds
// and prints two of them.
package onesignal.outcomes;

public class OutcomeBody {
}
