/*
 * Declares a FileProvider subclass that adds nothing, so it behaves exactly like the support
 * library's FileProvider.
 */
package com.talrivik.danci.app;

import android.support.v4.content.FileProvider;

public class bmobUpdateFileProvider extends FileProvider {
}
