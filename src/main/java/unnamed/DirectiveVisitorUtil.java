/*
 * Static helpers for dispatching a ModuleElement.Directive to a DirectiveVisitor: one passes a
 * null parameter, one forwards the caller's, and unknownDirective always throws
 * UnknownDirectiveException carrying the directive and parameter.
 */
package unnamed;

import org.openjdk.javax.lang.model.element.ModuleElement;
import org.openjdk.javax.lang.model.element.UnknownDirectiveException;

public abstract class DirectiveVisitorUtil {
    public static <R, P> R visitDirective(ModuleElement.DirectiveVisitor<R, P> v, ModuleElement.Directive d) {
        return (R) d.accept(v, null);
    }

    public static <R, P> R visitDirectiveWithValue(ModuleElement.DirectiveVisitor<R, P> v, ModuleElement.Directive d, P p) {
        return (R) d.accept(v, p);
    }

    public static <R, P> R unknownDirective(ModuleElement.DirectiveVisitor<R, P> v, ModuleElement.Directive d, P p) {
        throw new UnknownDirectiveException(d, p);
    }
}
