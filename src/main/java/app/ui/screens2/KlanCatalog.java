/*
 * Fixed catalog of five KlanCommunity entries, each given a name, an escaped symbol string, a
 * short tagline and a long value; the list is built once when the class loads and shared by every
 * reader.
 */
package app.ui.screens2;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class KlanCatalog {

    public static final List<KlanCommunity> klans = CollectionsKt.listOf(new KlanCommunity[]{
            new KlanCommunity("RunKlan", "\ud83c\udfc3", "Runners unite. Every pace welcome.", 4294929205L),
            new KlanCommunity("GymKlan", "\ud83d\udcaa", "Iron sharpens iron.", 4283215696L),
            new KlanCommunity("BikeKlan", "\ud83d\udeb4", "Ride together, ride further.", 4280391411L),
            new KlanCommunity("SwimKlan", "\ud83c\udfca", "Laps, open water, all strokes.", 4278238420L),
            new KlanCommunity("YogaKlan", "\ud83e\uddd8", "Flow, breathe, grow.", 4288423856L)});
}
