/*
 * FileProvider subclass adding nothing; all URI sharing comes from FileProvider.
 */
package com.lanbefen.welrarel.other;

import androidx.core.content.FileProvider;

public class BuglyFileProvider extends FileProvider {

}
