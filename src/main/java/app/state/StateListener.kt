package app.state

/**
 * Marks a holder of observable state.
 */
interface StateListener
