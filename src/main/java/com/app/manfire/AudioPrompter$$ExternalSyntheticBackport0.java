/*
 * Declares an empty final class in this package, with no members.
 */
package com.app.manfire;

public final class AudioPrompter$$ExternalSyntheticBackport0 {
}
