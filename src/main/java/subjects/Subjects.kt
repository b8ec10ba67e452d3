/*
 * emit is onNext; the bound T : Any keeps out nulls, which RxJava rejects.
 */
package subjects

import io.reactivex.rxjava3.subjects.Subject

fun <T : Any> Subject<T>.emit(value: T) = onNext(value)
