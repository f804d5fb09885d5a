/*
 * Extends androidx FileProvider and adds nothing, so every behavior comes from the superclass.
 */
package com.zalvelia.vtt;

import androidx.core.content.FileProvider;

public class AppFileProvider extends FileProvider
{
}
