/*
 * A class with no members and no behaviour.
 */
package app.repository

class HomeRepository
