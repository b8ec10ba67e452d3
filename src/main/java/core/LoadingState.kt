/*
 * Lets core code name app.base.LoadingState as core.LoadingState; both are the same type.
 */
package core

typealias LoadingState = app.base.LoadingState
