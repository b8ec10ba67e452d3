package reactive

typealias ValueConsumer<T> = io.reactivex.rxjava3.functions.Consumer<T>
typealias EventConsumer<T> = io.reactivex.rxjava3.functions.Consumer<T>
typealias ValueMapper<T, R> = io.reactivex.rxjava3.functions.Function<T, R>
