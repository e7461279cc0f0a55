// Part of the e1.d_2 stand-in (ComposableLambdaImpl's block): the tree's content classes (AuthRouteContent,
// PagerContent, ...) are plugin-built `@Composable operator fun invoke(...)` classes rather than function types,
// while ComposableLambdaImpl calls its block as a FunctionN (the arguments, the composer, changed). Such a block
// is called here through its public invoke(..., Composer, int), as a function of that method's arity.
package e1;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;

final class ComposableInvoker {
    private ComposableInvoker() {
    }

    static Object of(Object block) {
        if (block instanceof kotlin.Function) return block;
        Method method = null;
        for (Method candidate : block.getClass().getMethods()) {
            Class<?>[] types = candidate.getParameterTypes();
            if (candidate.getName().equals("invoke") && types.length >= 2
                    && types[types.length - 2] == androidx.compose.runtime.Composer.class && types[types.length - 1] == int.class) {
                method = candidate;
            }
        }
        if (method == null) return block;
        Method invoke = method;
        switch (invoke.getParameterCount()) {
            case 2: return new Arity2(block, invoke);
            case 3: return new Arity3(block, invoke);
            case 4: return new Arity4(block, invoke);
            case 5: return new Arity5(block, invoke);
            // Only invoke methods taking two to five parameters (one to three arguments before the
            // composer and changed) are wrapped; any other block is handed on unwrapped, whereas
            // the runtime's ComposableLambdaImpl casts its block to a function type when called,
            // so such a block would not be callable there.
            default: return block;
        }
    }

    private abstract static class Call {
        final Object target;
        final Method method;

        Call(Object target, Method method) {
            this.target = target;
            this.method = method;
        }

        Object call(Object... args) {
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

        @Override
        public boolean equals(Object other) {
            return other instanceof Call && ((Call) other).target.equals(target);
        }

        @Override
        public int hashCode() {
            return target.hashCode();
        }
    }

    private static final class Arity2 extends Call implements Function2<Object, Object, Object> {
        Arity2(Object target, Method method) { super(target, method); }
        @Override public Object invoke(Object a, Object b) { return call(a, b); }
    }

    private static final class Arity3 extends Call implements Function3<Object, Object, Object, Object> {
        Arity3(Object target, Method method) { super(target, method); }
        @Override public Object invoke(Object a, Object b, Object c) { return call(a, b, c); }
    }

    private static final class Arity4 extends Call implements Function4<Object, Object, Object, Object, Object> {
        Arity4(Object target, Method method) { super(target, method); }
        @Override public Object invoke(Object a, Object b, Object c, Object d) { return call(a, b, c, d); }
    }

    private static final class Arity5 extends Call implements Function5<Object, Object, Object, Object, Object, Object> {
        Arity5(Object target, Method method) { super(target, method); }
        @Override public Object invoke(Object a, Object b, Object c, Object d, Object e) { return call(a, b, c, d, e); }
    }
}
