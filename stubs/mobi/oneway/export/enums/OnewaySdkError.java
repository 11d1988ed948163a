// Stand-in for the OneWay ad SDK (mobi.oneway.export): only the members this app calls.
package mobi.oneway.export.enums;

public enum OnewaySdkError {
    INITIALIZE_FAILED,
    LOAD_ERROR,
    SHOW_ERROR,
    INTERNAL_ERROR
}
