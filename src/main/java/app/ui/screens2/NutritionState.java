/*
 * Immutable snapshot for the nutrition screen: today's calorie count and protein, carb and fat
 * totals, the last meal result and its parse status, a streak count, week-day and recent-meal
 * lists, and calorie and protein goals. copy builds the next state from a base one by bit mask;
 * GoalCollector uses it with masks 3071 and 2047 to change just one goal inside a compare-and-set
 * loop. equals and hashCode cover all twelve fields, with the doubles compared through
 * Double.compare.
 */
package app.ui.screens2;

import com.galmelio.fitness.data.remote.dto.MealResult;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import utils.HashCombineKt;

public final class NutritionState {

    public final int todayCalories;

    public final double todayProtein;

    public final double todayCarbs;

    public final double todayFat;

    /**
     * May be null, as may parseError; equals and hashCode allow for both.
     */
    public final MealResult lastMeal;

    public final boolean isParsing;

    public final String parseError;

    public final int streakDays;

    public final List weekDays;

    public final List recentMeals;

    public final int calorieGoal;

    public final int proteinGoal;

    /**
     * weekDays and recentMeals must be non-null; the totals and goals are stored as given, with no
     * range check.
     */
    public NutritionState(int calories, double protein, double carbs, double fat, MealResult mealResult, boolean parsing, String errorMessage, int streak, List days, List meals, int calGoal, int protGoal) {
        Intrinsics.checkNotNullParameter(days, "weekDays");
        Intrinsics.checkNotNullParameter(meals, "recentMeals");
        this.todayCalories = calories;
        this.todayProtein = protein;
        this.todayCarbs = carbs;
        this.todayFat = fat;
        this.lastMeal = mealResult;
        this.isParsing = parsing;
        this.parseError = errorMessage;
        this.streakDays = streak;
        this.weekDays = days;
        this.recentMeals = meals;
        this.calorieGoal = calGoal;
        this.proteinGoal = protGoal;
    }

    // Each set bit in mask keeps that field of the given state instead of the argument.
    public static NutritionState copy(NutritionState nutritionState, int calories, double protein, double carbs, double fat, MealResult mealResult, boolean parsing, String errorMessage, int streak, List days, List meals, int calGoal, int protGoal, int mask) {
        // Bits: 1 todayCalories, 2 todayProtein, 4 todayCarbs, 8 todayFat, 16 lastMeal, 32
        // isParsing, 64 parseError, 128 streakDays, 256 weekDays, 512 recentMeals, 1024
        // calorieGoal, 2048 proteinGoal. Mask 4095 returns a state equal to the base; mask 3071
        // clears only bit 1024, so only calGoal is used and every other argument is ignored.
        int todayCalories = (mask & 1) != 0 ? nutritionState.todayCalories : calories;
        double todayProtein = (mask & 2) != 0 ? nutritionState.todayProtein : protein;
        double todayCarbs = (mask & 4) != 0 ? nutritionState.todayCarbs : carbs;
        double todayFat = (mask & 8) != 0 ? nutritionState.todayFat : fat;
        MealResult lastMeal = (mask & 16) != 0 ? nutritionState.lastMeal : mealResult;
        boolean isParsing = (mask & 32) != 0 ? nutritionState.isParsing : parsing;
        String parseError = (mask & 64) != 0 ? nutritionState.parseError : errorMessage;
        int streakDays = (mask & 128) != 0 ? nutritionState.streakDays : streak;
        List weekDays;
        if ((mask & 256) != 0) {
            weekDays = nutritionState.weekDays;
        } else {
            weekDays = days;
        }
        List recentMeals;
        if ((mask & 512) != 0) {
            recentMeals = nutritionState.recentMeals;
        } else {
            recentMeals = meals;
        }
        int calorieGoal = (mask & 1024) != 0 ? nutritionState.calorieGoal : calGoal;
        int proteinGoal = (mask & 2048) != 0 ? nutritionState.proteinGoal : protGoal;
        // A null nutritionState fails here even when mask is 0 and none of its fields were read.
        nutritionState.getClass();
        Intrinsics.checkNotNullParameter(weekDays, "weekDays");
        Intrinsics.checkNotNullParameter(recentMeals, "recentMeals");
        return new NutritionState(todayCalories, todayProtein, todayCarbs, todayFat, lastMeal, isParsing, parseError, streakDays, weekDays, recentMeals, calorieGoal, proteinGoal);
    }

    @Override
    public final boolean equals(Object nutritionState) {
        if (this == nutritionState) {
            return true;
        }
        if (!(nutritionState instanceof NutritionState)) {
            return false;
        }
        NutritionState other = (NutritionState) nutritionState;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // Double.hashCode so equal states hash alike.
        if (this.todayCalories != other.todayCalories || Double.compare(this.todayProtein, other.todayProtein) != 0 || Double.compare(this.todayCarbs, other.todayCarbs) != 0 || Double.compare(this.todayFat, other.todayFat) != 0 || !Intrinsics.areEqual(this.lastMeal, other.lastMeal) || this.isParsing != other.isParsing || !Intrinsics.areEqual(this.parseError, other.parseError) || this.streakDays != other.streakDays || !Intrinsics.areEqual(this.weekDays, other.weekDays) || !Intrinsics.areEqual(this.recentMeals, other.recentMeals) || this.calorieGoal != other.calorieGoal || this.proteinGoal != other.proteinGoal) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The four daily totals are folded first, with calories seeding the chain, then lastMeal
        // (0 when null), isParsing, parseError, streak, both lists and the goals.
        int macrosHash = HashCombineKt.mixInt(Double.hashCode(this.todayFat), HashCombineKt.mixInt(Double.hashCode(this.todayCarbs), HashCombineKt.mixInt(Double.hashCode(this.todayProtein), Integer.hashCode(this.todayCalories) * 31, 31), 31), 31);
        MealResult mealResult = this.lastMeal;
        int parsingHash = HashCombineKt.mixBoolean(this.isParsing, (macrosHash + (mealResult == null ? 0 : mealResult.hashCode())) * 31, 31);
        String parseError = this.parseError;
        // The last step adds proteinGoal's hash directly, so changing only proteinGoal by d
        // changes the result by exactly d.
        return Integer.hashCode(this.proteinGoal) + HashCombineKt.mixInt(this.calorieGoal, HashCombineKt.mixInt(this.recentMeals.hashCode(), HashCombineKt.mixInt(this.weekDays.hashCode(), HashCombineKt.mixInt(this.streakDays, (parsingHash + (parseError != null ? parseError.hashCode() : 0)) * 31, 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        return "NutritionState(todayCalories=" + this.todayCalories + ", todayProtein=" + this.todayProtein + ", todayCarbs=" + this.todayCarbs + ", todayFat=" + this.todayFat + ", lastMeal=" + this.lastMeal + ", isParsing=" + this.isParsing + ", parseError=" + this.parseError + ", streakDays=" + this.streakDays + ", weekDays=" + this.weekDays + ", recentMeals=" + this.recentMeals + ", calorieGoal=" + this.calorieGoal + ", proteinGoal=" + this.proteinGoal + ")";
    }
}
