// Stand-in for Minecraft: a folder in the world.
package net.minecraft.world.level.storage;

public record LevelResource(String id) {}
