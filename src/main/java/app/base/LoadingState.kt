/*
 * The two states a view model reports through its loadingState subject.
 */
package app.base

enum class LoadingState {
    LOADING,
    DONE,
}
