/*
 * Part of the stand-in for the Klan server (for runs and tests): what its ai/parse-meal does instead of an
 * AI model. It splits free text such as "2 eggs and a banana" into items, reads each quantity and unit,
 * and prices each food from a small table of common nutrition values per serving.
 */
package com.galmelio.fitness.stub;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class MealParser {
    private MealParser() {}

    /** name, unit ("" counts pieces, "g" weighs), grams per serving, kcal, protein, carbs, fat per serving, then the words that name it. */
    private record Food(String name, String unit, double grams, double kcal, double protein, double carbs, double fat, String... words) {}

    private static final Food[] FOODS = {
        new Food("Peanut butter", "tbsp", 16, 94, 4, 3, 8, "peanut butter"),
        new Food("Protein shake", "scoop", 30, 120, 24, 3, 1.5, "protein shake", "protein", "shake", "whey"),
        new Food("Chicken breast", "g", 100, 165, 31, 0, 3.6, "chicken"),
        new Food("Salmon", "g", 100, 208, 20, 0, 13, "salmon"),
        new Food("Beef", "g", 100, 250, 26, 0, 15, "steak", "beef"),
        new Food("Egg", "", 50, 72, 6.3, 0.4, 4.8, "egg"),
        new Food("Banana", "", 118, 105, 1.3, 27, 0.4, "banana"),
        new Food("Apple", "", 182, 95, 0.5, 25, 0.3, "apple"),
        new Food("Orange", "", 131, 62, 1.2, 15.4, 0.2, "orange"),
        new Food("Avocado", "", 150, 240, 3, 12.8, 22, "avocado"),
        new Food("Potato", "", 173, 161, 4.3, 37, 0.2, "potato"),
        new Food("Bread", "slice", 30, 80, 3, 14, 1, "bread", "toast"),
        new Food("Pizza", "slice", 107, 285, 12, 36, 10, "pizza"),
        new Food("Cheese", "slice", 28, 113, 7, 0.4, 9.3, "cheese"),
        new Food("Rice", "cup", 158, 205, 4.3, 45, 0.4, "rice"),
        new Food("Pasta", "cup", 140, 221, 8, 43, 1.3, "pasta", "spaghetti"),
        new Food("Oatmeal", "cup", 234, 158, 6, 27, 3.2, "oatmeal", "oats", "porridge"),
        new Food("Milk", "cup", 244, 103, 8, 12, 2.4, "milk"),
        new Food("Yogurt", "cup", 245, 149, 8.5, 11.4, 8, "yogurt", "yoghurt"),
        new Food("Broccoli", "cup", 91, 31, 2.5, 6, 0.3, "broccoli"),
        new Food("Salad", "bowl", 100, 20, 1.5, 3.5, 0.2, "salad"),
        new Food("Almonds", "handful", 28, 164, 6, 6, 14, "almond", "nuts"),
        new Food("Coffee", "cup", 240, 2, 0.3, 0, 0, "coffee"),
    };

    private static final Map<String, Double> WORDS = Map.of("a", 1.0, "an", 1.0, "one", 1.0, "two", 2.0, "three", 3.0,
            "four", 4.0, "five", 5.0, "six", 6.0, "half", 0.5, "some", 1.0);
    private static final Pattern SEGMENT = Pattern.compile(
            "^(\\d+(?:\\.\\d+)?|(?:a|an|one|two|three|four|five|six|half|some)\\b)?\\s*(?:an?\\s+)?(kg|g|grams?|cups?|slices?|pieces?|bowls?|scoops?|tbsp|handfuls?)?\\b\\s*(?:of\\s+)?(.*)$");

    /** The items found in the text, in its order; parts that name no known food are left out. */
    static List<Map<String, Object>> parse(String input) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (String part : input.toLowerCase().split(",|;|\\+|&|\\n|\\band\\b|\\bwith\\b|\\bplus\\b")) {
            Matcher m = SEGMENT.matcher(part.trim());
            if (!m.matches()) continue;
            Food food = null;
            for (Food f : FOODS) for (String w : f.words()) if (food == null && m.group(3).contains(w)) food = f;
            if (food == null) continue;
            String n = m.group(1);
            double count = n == null ? 1 : WORDS.containsKey(n) ? WORDS.get(n) : Double.parseDouble(n);
            String unit = m.group(2) == null ? "" : m.group(2);
            double servings = unit.startsWith("g") ? count / food.grams() : unit.equals("kg") ? count * 1000 / food.grams() : count;
            String quantity = food.unit().equals("g") || unit.startsWith("g") || unit.equals("kg") ? number(servings * food.grams()) + " g"
                    : food.unit().isEmpty() ? number(servings) : number(servings) + " " + food.unit() + (servings > 1 ? "s" : "");
            items.add(KlanServer.obj("name", food.name(), "quantity", quantity, "calories", (int) Math.round(servings * food.kcal()),
                    "protein_g", round(servings * food.protein()), "carbs_g", round(servings * food.carbs()), "fat_g", round(servings * food.fat())));
        }
        return items;
    }

    static double round(double v) { return Math.round(v * 10) / 10.0; }

    private static String number(double v) { return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(round(v)); }
}
