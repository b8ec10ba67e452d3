/*
 * Declares two fragment types that add nothing to Fragment.
 */
package auth

import androidx.fragment.app.Fragment

class LoginFragment : Fragment()

class RegisterFragment : Fragment()
