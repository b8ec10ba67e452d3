package functions

typealias Consumer<T> = io.reactivex.rxjava3.functions.Consumer<T>
