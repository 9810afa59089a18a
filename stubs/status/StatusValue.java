// Stand-in for a state enum of an unidentified library merged into AppUtils (isDefaultState).
package status;

public enum StatusValue {
    DEFAULT
}
