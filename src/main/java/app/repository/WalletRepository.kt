/*
 * A class with no state or methods.
 */
package app.repository

class WalletRepository
