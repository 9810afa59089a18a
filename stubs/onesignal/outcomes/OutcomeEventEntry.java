// Stand-in for OneSignal's outcome event record (OneSignal is not served); OutcomeStore only
// passes it through.
package onesignal.outcomes;

public class OutcomeEventEntry {
}
