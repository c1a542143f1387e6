/*
 * Provides Compose lambdas taking three untyped arguments, chosen by p. With p 0 the modifier
 * gains a background in the theme color, with its drawer remembered until that color changes; any
 * other p forwards to decorateInnerTextField. The companion holds one shared instance per p from 0
 * to 5.
 */
package app.core

import androidx.compose.ui.draw.DrawModifiers
import app.graphics.ColorValue
import app.modifier.Modifier
import app.theme.ThemeColors
import app.theme.ThemeLocals
import app.ui.screens.Composer
import app.ui.screens.ComposerImpl
import app.ui.screens.ComposerValues

class TextFieldDecorator

constructor(val p:Int):Function3<Any, Any, Any>{

        // Example: n 0 has no bits under mask 14, so it gains 4 if innerTextField counts as a
        // changed instance and 2 otherwise; the call is skipped only when the bits under 91 equal
        // 18 and the composer is skipping, and the inner field receives only the bits under 14.
        fun decorateInnerTextField(innerTextField: Function2<Composer, Int, Unit>, composer: Composer, n: Int) {
            var changed = n
            if ((changed and 14) == 0) {
                changed = changed or if ((composer as ComposerImpl).changedInstance(innerTextField)) 4 else 2
            }
            if ((changed and 91) == 18) {
                val composerImpl = composer as ComposerImpl
                if (composerImpl.isSkipping()) {
                    composerImpl.skipToGroupEnd()
                    return
                }
            }
            innerTextField.invoke(composer, changed and 14)
        }

        companion object {
            @JvmField
            val themedBackground=TextFieldDecorator(0)
            @JvmField
            val textFieldVariant1=TextFieldDecorator(1)
            @JvmField
            val textFieldVariant2=TextFieldDecorator(2)
            @JvmField
            val textFieldVariant3=TextFieldDecorator(3)
            @JvmField
            val textFieldVariant4=TextFieldDecorator(4)
            @JvmField
            val textFieldVariant5=TextFieldDecorator(5)

        }

    override fun invoke(p1: Any, p2: Any, p3: Any):Any {
        return when(p)
        {
            0->
            {
                // Draws the theme color behind the modified content.
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceableGroup(-2126899193)
                val color = (composerImpl.consume(ThemeLocals.colors) as ThemeColors).color
                val colorValue = ColorValue(color)
                composerImpl.startReplaceableGroup(1157296644)
                val changed = composerImpl.changed(colorValue)
                var drawer = composerImpl.rememberedValue()
                // A ColorDrawer is created and remembered only when the color changed or nothing
                // is remembered yet; otherwise the remembered drawer is reused.
                if (changed || drawer === ComposerValues.empty) {
                    drawer = ColorDrawer(0, color)
                    composerImpl.updateRememberedValue(drawer)
                }
                // Closes the inner group opened for remembering; the end further down closes the
                // outer group, keeping starts and ends balanced.
                composerImpl.end(false)
                val result = modifier.then(DrawModifiers.drawBehind(drawer as Function1<Any?, Unit>))
                composerImpl.end(false)
                result
            }
            else->
            {
                decorateInnerTextField(
                    p1 as Function2<Composer, Int, Unit>
                    ,p2 as Composer
                    ,(p3 as Number).toInt())
            }
        }
    }

}
