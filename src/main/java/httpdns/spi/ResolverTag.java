/*
 * Empty marker interface with no methods; implementing it adds no behavior.
 */
package httpdns.spi;

public interface ResolverTag {
}
