package u104.u106.ou10000000o.ou10000000o.O0ou106000O0o;

/**
 * Has no fields or methods, so instances carry no state.
 */
public class Oou1010000Oo_2 {
}
