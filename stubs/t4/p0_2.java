// Stand-in: maps renderer types.
package t4;

public enum p0_2 {
    LATEST,
    LEGACY
}
