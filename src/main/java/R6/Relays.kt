package R6

typealias a_2<T> = io.reactivex.rxjava3.subjects.BehaviorSubject<T>
typealias b_2<T> = io.reactivex.rxjava3.subjects.PublishSubject<T>
