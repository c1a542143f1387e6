package app.compose.utils

import androidx.health.connect.client.units.Energy
import androidx.health.connect.client.units.Mass
import androidx.health.connect.client.units.Power

/**
 * UnitConverter - 单位转换器
 * 用于将 Double 值转换为 Health Connect 的专用单位对象
 */
class UnitConverter(private val unitType: Int) : (Double) -> Any {
    
    /**
     * Returns Any, so callers must cast to Mass, Power or Energy according to the unitType the
     * converter was built with; for example, UnitConverter(5)(250.0) yields Mass.grams(250.0).
     */
    override fun invoke(value: Double): Any {
        // Negative codes and any code above 25 take the else branch and become mass.
        return when (unitType) {
            // 质量单位，克 (0-19)
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9,
            10, 11, 12, 13, 14, 15, 16, 17, 18, 19 -> value.toMass()
            
            // 功率单位 (20-21)
            20, 21 -> value.toPower()
            
            // 功率单位 (22)
            22 -> value.toPower()
            
            // 能量单位 (23)
            23 -> value.toEnergy()
            
            // 质量单位，千克 (24)
            24 -> value.toMass()
            
            // 质量单位，千克 (25)
            25 -> value.toMass()
            
            else -> value.toMass()
        }
    }
    
    @JvmName("toMass")
    private fun Double.toMass(): Mass {
        // This extension reads the converter's unitType, so grams apply only to 0..19 and every
        // other code gives kilograms; for example, UnitConverter(99)(2.0) is Mass.kilograms(2.0).
        return when {
            unitType in 0..19 -> Mass.grams(this)
            unitType == 24 -> Mass.kilograms(this)
            unitType == 25 -> Mass.kilograms(this)
            else -> Mass.kilograms(this)
        }
    }
    
    @JvmName("toPower")
    private fun Double.toPower(): Power {
        // Every code that reaches here, including 22, produces watts.
        return when (unitType) {
            20, 21 -> Power.watts(this)
            else -> Power.watts(this)
        }
    }
    
    @JvmName("toEnergy")
    private fun Double.toEnergy(): Energy {
        // Only code 23 reaches this, and both branches give kilocalories.
        return when (unitType) {
            23 -> Energy.kilocalories(this)
            else -> Energy.kilocalories(this)
        }
    }
}
