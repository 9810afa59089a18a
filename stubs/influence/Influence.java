// Stand-in for OneSignal's influence record (OneSignal is not served); OutcomeStore only passes
// lists of it through.
package influence;

public class Influence {
}
