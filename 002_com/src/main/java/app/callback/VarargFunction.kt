package app.callback

/**
 * Single entry point that takes any number of untyped arguments.
 */
interface VarargFunction<R> : kotlin.u6674<R>, kotlin.jvm.internal.u8247_2<R> {
    fun invoke(vararg args: Any?): R
}
