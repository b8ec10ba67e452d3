package C6

typealias c_2<T> = io.reactivex.rxjava3.functions.Consumer<T>
