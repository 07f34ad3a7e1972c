package app.symbols

object Symbols {
    /** Stands for a null value where null itself means "none". */
    @JvmField
    val NULL = Any()
}
