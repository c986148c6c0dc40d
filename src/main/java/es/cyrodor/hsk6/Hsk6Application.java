/*
 * Keeps the app-wide level and syllabus flag in static fields, and counts one launch with
 * PurchaseManager each time the process starts.
 */
package es.cyrodor.hsk6;

import android.app.Application;

import unnamed.PurchaseManager;

/**
 * The application. Every screen reads the HSK level and the syllabus version from here.
 */
public final class Hsk6Application extends Application
{
    // The level the screens show: titles get a version suffix for 1–6, and bars a level colour.
    public static int hskLevel = 6;
    // True for the HSK 3.0 syllabus, false for HSK 2.0.
    public static boolean isHsk30;

    @Override
    public void onCreate()
    {
        super.onCreate();
        // Every start of the app counts towards the rating prompt.
        PurchaseManager.countLaunch(this);
    }
}
