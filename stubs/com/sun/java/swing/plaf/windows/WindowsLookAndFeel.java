/*
 * Stand-in: the real WindowsLookAndFeel ships only with Windows JDKs, and elsewhere UIManager
 * refuses it. This plain replacement is the JDK's own cross-platform Metal look and feel under the
 * name Main imports, so the program starts on any system.
 */
package com.sun.java.swing.plaf.windows;

import javax.swing.plaf.metal.MetalLookAndFeel;

/**
 * Inherits Metal, unlike the real Windows look.
 */
public class WindowsLookAndFeel extends MetalLookAndFeel {
}
