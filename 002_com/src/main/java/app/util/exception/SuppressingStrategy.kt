package app.util.exception

import app.util.suppress.SuppressionStrategy

/**
 * 异常处理策略
 */
open class SuppressingStrategy : SuppressionStrategy() {

    override fun suppress(cause: Throwable, exception: Throwable) {
        cause.addSuppressed(exception)
    }
}
