/*
 * Declares an empty final class that has no members to reference.
 */
package com.alreren.gamehall.lanuch;

public final class StubResources {
}
