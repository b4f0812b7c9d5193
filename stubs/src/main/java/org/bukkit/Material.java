// Stand-in for the Bukkit API: a few of the game's materials, by their real names.
package org.bukkit;

/**
 * Only these constants exist, unlike Bukkit's full enum, so values() here lists just the materials
 * named below.
 */
public enum Material {
    OAK_PLANKS, OAK_SLAB, OAK_STAIRS, OAK_FENCE,
    BAMBOO_PLANKS, BAMBOO_SLAB, BAMBOO_STAIRS, BAMBOO_BLOCK,
    DEEPSLATE_TILES, DEEPSLATE_TILE_SLAB, DEEPSLATE_TILE_STAIRS, DEEPSLATE_TILE_WALL,
    BRICKS, BRICK_SLAB, BRICK_STAIRS, BRICK_WALL,
    STONE_BRICKS, STONE_BRICK_SLAB, STONE_BRICK_STAIRS, STONE_BRICK_WALL,
    NETHER_BRICKS, NETHER_BRICK_SLAB, NETHER_BRICK_STAIRS, NETHER_BRICK_WALL, NETHER_BRICK_FENCE,
    PURPUR_BLOCK, PURPUR_SLAB, PURPUR_STAIRS,
    STONE, STONE_SLAB, STONE_STAIRS,
    COBBLESTONE, COBBLESTONE_SLAB, COBBLESTONE_STAIRS, COBBLESTONE_WALL,
    GLASS, GLASS_PANE, RED_STAINED_GLASS, RED_STAINED_GLASS_PANE, TINTED_GLASS,
    STICK(false);

    private final boolean block;
    public boolean isBlock() {
        return block;
    }

    Material() {
        this(true);
    }

    Material(boolean block) {
        this.block = block;
    }

    // null where no constant has that name
    public static Material getMaterial(String name) {
        for (Material material : values()) {
            if (material.name().equals(name)) {
                return material;
            }
        }
        return null;
    }
}
