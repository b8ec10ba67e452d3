/*
 * A hash map from keys to buckets, with the buckets also threaded into a doubly linked list
 * through prev and next. put creates buckets and appends them, and unlink takes a bucket out of
 * the list.
 */
package pool

import java.util.ArrayDeque

/** Values grouped by key in buckets, the buckets kept in a list from the most recently used (head) to the least (tail). */
class LinkedBucketMap<K, V> {
    class Bucket<K, V>(@JvmField val key: K) {
        @JvmField val values = ArrayDeque<V>()
        @JvmField var prev: Bucket<K, V>? = null
        @JvmField var next: Bucket<K, V>? = null
    }

    @JvmField val buckets = HashMap<K, Bucket<K, V>>()
    @JvmField var head: Bucket<K, V>? = null
    @JvmField var tail: Bucket<K, V>? = null

    /** Adds the value to its key's bucket; a new bucket goes to the tail. */
    @Synchronized
    fun put(key: K, value: V) {
        // For example, put(a, 1), put(b, 2) and put(a, 3) leave the list as a then b, with a
        // holding 1 then 3.
        val bucket = buckets.getOrPut(key) {
            Bucket<K, V>(key).also { new ->
                new.prev = tail
                tail?.next = new
                tail = new
                if (head == null) head = new
            }
        }
        bucket.values.addLast(value)
    }

    /**
     * Only the links change here; buckets still maps the key to this bucket.
     */
    fun unlink(bucket: Bucket<K, V>) {
        bucket.prev?.next = bucket.next
        bucket.next?.prev = bucket.prev
        if (head === bucket) head = bucket.next
        if (tail === bucket) tail = bucket.prev
        bucket.prev = null
        bucket.next = null
    }
}
