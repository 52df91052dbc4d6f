// Stand-in for Brigadier's dispatcher: holds the command tree, runs a typed line and completes its last word.
// A node whose requirement the source does not meet is treated as absent.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
    private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", null);

    public void register(ArgumentBuilder<S> command) {
        root.then(command);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, String> arguments = new HashMap<>();
        ArgumentBuilder<S> node = root;
        // Splits the input on single spaces and lets an argument node take any non-empty word,
        // whereas Brigadier reads each argument by its type and weighs every matching branch.
        for (String word : input.split(" ")) {
            node = child(node, word, source, arguments);
            if (node == null) break;
        }
        if (node == null || node.command == null) {
            throw new CommandSyntaxException("Unknown or incomplete command, see below for error\n" + input + "<--[HERE]");
        }
        return node.command.run(new CommandContext<>(source, arguments));
    }

    /** Suggestions for the last word of the input (which may be empty). */
    public List<String> getCompletionSuggestions(String input, S source) {
        String[] words = input.split(" ", -1);
        Map<String, String> arguments = new HashMap<>();
        ArgumentBuilder<S> node = root;
        for (int i = 0; i < words.length - 1 && node != null; i++) node = child(node, words[i], source, arguments);
        List<String> suggestions = new ArrayList<>();
        if (node == null) return suggestions;
        String last = words[words.length - 1];
        for (ArgumentBuilder<S> child : node.children.values()) {
            if (!child.requirement.test(source)) continue;
            if (child.type == null && child.name.startsWith(last)) suggestions.add(child.name);
            if (child.type != null && child.suggestions != null) {
                suggestions.addAll(child.suggestions.getSuggestions(new CommandContext<>(source, arguments),
                        new SuggestionsBuilder(last)).join());
            }
        }
        return suggestions;
    }

    private ArgumentBuilder<S> child(ArgumentBuilder<S> node, String word, S source, Map<String, String> arguments) {
        ArgumentBuilder<S> literal = node.children.get(word);
        if (literal != null && literal.type == null) return literal.requirement.test(source) ? literal : null;
        for (ArgumentBuilder<S> child : node.children.values()) {
            if (child.type != null && !word.isEmpty() && child.requirement.test(source)) {
                arguments.put(child.name, word);
                return child;
            }
        }
        return null;
    }
}
