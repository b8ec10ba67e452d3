/*
 * Pushes Rx values into the currency views of a CurrencyBinding, casting the untyped value
 * according to the constructor's type.
 */
package app.settings

import com.evneren.yeslotto4d.server.response.Currency
import databinding.CurrencyBinding
import util.setVisible
import io.reactivex.rxjava3.functions.Consumer

// Updates the currency views; type 0 toggles their visibility, any other type shows the flag.
class CurrencyUpdateConsumer(val binding: CurrencyBinding, val type: Int) : Consumer<Any> {
    override fun accept(it: Any) {
        when (type) {
            0 -> {
                // The cast throws ClassCastException if a type-0 consumer receives anything but a
                // Boolean. One flag drives all four views, so they always show or hide together.
                val isRunning = it as Boolean
                binding.currencyTextView.setVisible(isRunning, false)
                binding.currencyArrowImageView.setVisible(isRunning, false)
                binding.currencyLayout.setVisible(isRunning, false)
                binding.currencyDivider.setVisible(isRunning, false)
            }
            else -> {
                val currency = it as Currency
                binding.flagImage.setImageURI(currency.flag)
            }
        }
    }

}
