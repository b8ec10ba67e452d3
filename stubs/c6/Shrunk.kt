// Stand-in for two library classes that the app names only under shrunk names: a factory and the entry it lists.
package c6

class a_2

class b_2(val factory: a_2, val kinds: IntArray)
