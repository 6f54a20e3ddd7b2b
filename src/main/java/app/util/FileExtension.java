package app.util;

/** Determines whether the file is a zip or json. */
public enum FileExtension {
  JSON(".json"),
  ZIP(".zip");

  /**
   * Keeps the leading dot, and toString returns it, so it can be appended straight onto file
   * names.
   */
  public final String extension;

  @Override
  public String toString() {
    return extension;
  }

  FileExtension(String extension) {
    this.extension = extension;
  }
}
