/*
 * Declares a function type whose single invoke accepts any number of arguments.
 */
package app.callback

interface VarargFunction<R> : kotlin.Function<R>, kotlin.jvm.internal.FunctionBase<R> {
    fun invoke(vararg args: Any?): R
}
