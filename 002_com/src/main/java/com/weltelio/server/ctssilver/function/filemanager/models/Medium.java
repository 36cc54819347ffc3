package com.weltelio.server.ctssilver.function.filemanager.models;

import java.util.Objects;

import entities.MediaEntry;

/**
 * One indexed file, a row of the {@code media} table. type: 1 image, 2 video, 8 audio, 16 document,
 * 32 other. A non-zero deletedTS marks a row that was thrown away. Rows with equal fields are equal.
 */
public class Medium implements MediaEntry {
    private Long id;
    private String name;
    private String path;
    private String parentPath;
    private long modified;
    private long taken;
    private long size;
    private int type;
    private int videoDuration;
    private boolean isFavorite;
    private long deletedTS;
    private String fileMd5;

    public Medium(Long id, String name, String path, String parentPath, long modified, long taken, long size, int type, int videoDuration, boolean isFavorite, long deletedTS, String fileMd5) {
        this.id = id;
        this.name = name;
        this.path = path;
        this.parentPath = parentPath;
        this.modified = modified;
        this.taken = taken;
        this.size = size;
        this.type = type;
        this.videoDuration = videoDuration;
        this.isFavorite = isFavorite;
        this.deletedTS = deletedTS;
        this.fileMd5 = fileMd5;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getParentPath() {
        return parentPath;
    }

    public void setParentPath(String parentPath) {
        this.parentPath = parentPath;
    }

    public long getModified() {
        return modified;
    }

    public void setModified(long modified) {
        this.modified = modified;
    }

    public long getTaken() {
        return taken;
    }

    public void setTaken(long taken) {
        this.taken = taken;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(int videoDuration) {
        this.videoDuration = videoDuration;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public long getDeletedTS() {
        return deletedTS;
    }

    public void setDeletedTS(long deletedTS) {
        this.deletedTS = deletedTS;
    }

    public String getFileMd5() {
        return fileMd5;
    }

    public void setFileMd5(String fileMd5) {
        this.fileMd5 = fileMd5;
    }

    public boolean isImage() {
        return type == 1;
    }

    public boolean isVideo() {
        return type == 2;
    }

    public boolean isAudio() {
        return type == 8;
    }

    public boolean isDoc() {
        return type == 16;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Medium)) {
            return false;
        }
        Medium m = (Medium) o;
        return modified == m.modified && taken == m.taken && size == m.size && type == m.type
                && videoDuration == m.videoDuration && isFavorite == m.isFavorite && deletedTS == m.deletedTS
                && Objects.equals(id, m.id) && Objects.equals(name, m.name) && Objects.equals(path, m.path)
                && Objects.equals(parentPath, m.parentPath) && Objects.equals(fileMd5, m.fileMd5);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name, path, parentPath, modified, taken, size, type, videoDuration, isFavorite, deletedTS, fileMd5);
    }

    @Override
    public String toString() {
        return "Medium(path=" + path + ", type=" + type + ", size=" + size + ", modified=" + modified + ")";
    }
}
