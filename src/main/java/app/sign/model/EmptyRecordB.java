package app.sign.model;

/**
 * Empty class with no members; only its type distinguishes its instances.
 */
public class EmptyRecordB {
}
