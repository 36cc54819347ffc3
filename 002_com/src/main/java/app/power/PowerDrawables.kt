package app.power

import androidx.annotation.DrawableRes

/**
 * The charging pop-up's device choice art: the background of each choice and the charger and
 * computer icons.
 */
data class PowerDrawables(@DrawableRes val bg: Int, @DrawableRes val deviceIcon: Int, @DrawableRes val macIcon: Int)
