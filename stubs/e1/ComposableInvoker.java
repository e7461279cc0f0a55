// Part of the e1.d_2 stand-in (ComposableLambdaImpl's block): the tree's content classes (AuthRouteContent,
// PagerContent, ...) are plugin-built `@Composable operator fun invoke(...)` classes rather than function types,
// while ComposableLambdaImpl calls its block as a FunctionN (the arguments, the composer, changed). Such a block
// is called here through its public invoke of that many parameters.
package e1;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;

final class ComposableInvoker implements Function2<Object, Object, Object>, Function3<Object, Object, Object, Object>,
        Function4<Object, Object, Object, Object, Object>, Function5<Object, Object, Object, Object, Object, Object> {
    private final Object target;

    private ComposableInvoker(Object target) {
        this.target = target;
    }

    static Object of(Object block) {
        return block instanceof kotlin.Function ? block : new ComposableInvoker(block);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ComposableInvoker && ((ComposableInvoker) other).target.equals(target);
    }

    @Override
    public int hashCode() {
        return target.hashCode();
    }

    private Object call(Object... args) {
        for (Method method : target.getClass().getMethods()) {
            if (method.getName().equals("invoke") && method.getParameterCount() == args.length) {
                try {
                    method.setAccessible(true);
                    return method.invoke(target, args);
                } catch (InvocationTargetException e) {
                    if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
                    if (e.getCause() instanceof Error) throw (Error) e.getCause();
                    throw new RuntimeException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalArgumentException(target.getClass().getName() + " has no invoke of " + args.length + " parameters");
    }

    @Override
    public Object invoke(Object a, Object b) {
        return call(a, b);
    }

    @Override
    public Object invoke(Object a, Object b, Object c) {
        return call(a, b, c);
    }

    @Override
    public Object invoke(Object a, Object b, Object c, Object d) {
        return call(a, b, c, d);
    }

    @Override
    public Object invoke(Object a, Object b, Object c, Object d, Object e) {
        return call(a, b, c, d, e);
    }
}
