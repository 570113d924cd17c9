/*
 * Holds one level's directory id, read by both adapters for URLs and navigation.
 */
package com.ixlelin.tebak.gambar.uptodate;

public class LevelItem {

    private final String dirId;

    public LevelItem(String dirId) {
        this.dirId = dirId;
    }

    public String getDirId() {
        return this.dirId;
    }
}
