package org.branelia.transactions.tools.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.branelia.model.annotation.AnnotatedElement;
import org.branelia.model.annotation.Annotation;
import org.branelia.model.text.AnnotatedText;
import org.branelia.model.text.TextAnnotation;
import org.branelia.model.transactions.TransactionAnnotation;
import org.branelia.model.usecase.Extension;
import org.branelia.model.usecase.Scenario;
import org.branelia.model.usecase.Step;
import org.branelia.model.usecase.UseCase;
import org.branelia.nlp.core.model.ActionTextAnnotation;

/**
 * Writes the state diagram of a use case in GraphViz DOT.
 * <p>
 * The system waits in a state between two transactions; each transaction is a transition to the
 * next state. The transactions of the main scenario (ordered by where their first action stands in
 * the use case text) make the main path from the initial to the final state. An extension branches
 * off at the state before the transaction that holds its extended step: its first transition is
 * guarded by the extension's condition, its transactions make a chain of states, and it ends in the
 * final state. Uncertain transactions are drawn dashed. A transaction with no action in the use case
 * goes at the end of the main path.
 */
public class GraphVizUCConverter {

	private final UseCase useCase;

	/** Position of each step and extension description in the use case text. */
	private final Map<AnnotatedElement, Integer> order = new HashMap<AnnotatedElement, Integer>();

	/** The extension each description belongs to (null: the main scenario). */
	private final Map<AnnotatedElement, Extension> branchOf = new HashMap<AnnotatedElement, Extension>();

	/** Transactions of each branch (key null: the main scenario), in text order. */
	private final Map<Extension, List<TransactionAnnotation>> transactions = new LinkedHashMap<Extension, List<TransactionAnnotation>>();

	/**
	 * Position in the text of each transaction's earliest action; Integer.MAX_VALUE when none of
	 * its actions lies on a collected text.
	 */
	private final Map<TransactionAnnotation, Integer> positions = new HashMap<TransactionAnnotation, Integer>();

	public GraphVizUCConverter(UseCase useCase) {
		this.useCase = useCase;
	}

	/**
	 * @param withActions true: transitions are labelled "request / response" with the actions'
	 *            text; false: with the transaction numbers only (T1, T2...).
	 */
	public String getGraphvizString(boolean withActions) {
		// collectTexts must run first, since collectTransactions reads order and branchOf; both
		// clear their maps, so a converter can be called again.
		collectTexts();
		collectTransactions();

		StringBuffer dot = new StringBuffer();
		dot.append("digraph ").append(quote(useCase.getId())).append(" {\n");
		dot.append("\tlabel=").append(quote(useCase.getId() + ": " + textOf(useCase.getName()))).append(";\n");
		dot.append("\tlabelloc=t;\n");
		dot.append("\tnode [shape=box, style=rounded];\n");
		dot.append("\t\"start\" [shape=circle, style=filled, fillcolor=black, label=\"\", width=0.25];\n");
		dot.append("\t\"end\" [shape=doublecircle, style=filled, fillcolor=black, label=\"\", width=0.15];\n");

		// Numbers run on from the main path into the extensions, so every transition has its own T
		// number: with three main transactions, the first extension transition is T4.
		int number = 1;
		// main path: S0 -> S1 -> ... -> Sn -> end
		List<TransactionAnnotation> main = transactions.get(null);
		// S0 is always written, so a use case without main transactions still gives start -> S0 ->
		// end.
		dot.append("\t").append(quote("S0")).append(";\n");
		dot.append("\t\"start\" -> ").append(quote("S0")).append(";\n");
		for (int i = 0; i < main.size(); i++) {
			dot.append("\t").append(quote("S" + (i + 1))).append(";\n");
			appendTransition(dot, "S" + i, "S" + (i + 1), null, main.get(i), number++, withActions);
		}
		dot.append("\t").append(quote("S" + main.size())).append(" -> \"end\";\n");

		// one branch per extension
		for (Extension extension : useCase.getExtensions()) {
			// Never null: collectTransactions puts a list for every extension of the use case.
			List<TransactionAnnotation> own = transactions.get(extension);
			String from = branchingState(extension);
			String condition = "[" + textOf(extension.getDescription()) + "]";
			String name = extensionName(extension);
			if (own.isEmpty()) {
				// An extension without transactions is a single guarded transition from its
				// branching state straight to the final state.
				dot.append("\t").append(quote(from)).append(" -> \"end\" [label=").append(quote(condition)).append("];\n");
				continue;
			}
			for (int i = 0; i < own.size(); i++) {
				String to = name + "/" + (i + 1);
				dot.append("\t").append(quote(to)).append(";\n");
				// The chain of an extension named E2 with three transactions is from -> E2/1 ->
				// E2/2 -> E2/3 -> end; only the first transition carries the condition.
				appendTransition(dot, i == 0 ? from : name + "/" + i, to, i == 0 ? condition : null, own.get(i), number++, withActions);
			}
			dot.append("\t").append(quote(name + "/" + own.size())).append(" -> \"end\";\n");
		}
		dot.append("}\n");
		return dot.toString();
	}

	private void appendTransition(StringBuffer dot, String from, String to, String condition,
			TransactionAnnotation transaction, int number, boolean withActions) {
		String label = "T" + number;
		if (withActions) {
			String actions = actionsLabel(transaction);
			if (actions.length() > 0) {
				label = label + ": " + actions;
			}
		}
		if (condition != null) {
			// The condition goes on a line of its own above the T label; quote turns the line
			// break into a DOT one.
			label = condition + "\n" + label;
		}
		dot.append("\t").append(quote(from)).append(" -> ").append(quote(to)).append(" [label=").append(quote(label));
		if (!transaction.isCertain()) {
			dot.append(", style=dashed");
		}
		dot.append("];\n");
	}

	/**
	 * "request / response": the main actor's request actions and the system's response actions.
	 * Where the transaction has no actions in these roles, its actions are split by whether the main
	 * actor performs them.
	 */
	private String actionsLabel(TransactionAnnotation transaction) {
		List<ActionTextAnnotation> requests = new ArrayList<ActionTextAnnotation>(transaction.getMainActorRequestActions());
		List<ActionTextAnnotation> responses = new ArrayList<ActionTextAnnotation>(transaction.getSystemResponseActions());
		// The fallback applies only when both role lists are empty; the actions are then taken in
		// text order.
		if (requests.isEmpty() && responses.isEmpty()) {
			for (ActionTextAnnotation action : sorted(transaction.getActions())) {
				if (action.isMainActorAction())
					requests.add(action);
				else
					responses.add(action);
			}
		}
		String request = join(requests);
		String response = join(responses);
		// With only one side present, the label has no " / ".
		if (response.length() == 0)
			return request;
		if (request.length() == 0)
			return response;
		return request + " / " + response;
	}

	private String join(List<ActionTextAnnotation> actions) {
		StringBuffer result = new StringBuffer();
		for (ActionTextAnnotation action : actions) {
			if (result.length() > 0)
				result.append(",\n");
			result.append(actionText(action));
		}
		return result.toString();
	}

	/** The predicate and its complement, or else the text the action covers. */
	private String actionText(ActionTextAnnotation action) {
		if (action.getPredicate() != null && action.getPredicate().getFeatureAsString("string") != null) {
			String text = action.getPredicate().getFeatureAsString("string");
			if (action.getComplacementPhrase() != null && action.getComplacementPhrase().getFeatureAsString("string") != null)
				text = text + " " + action.getComplacementPhrase().getFeatureAsString("string");
			return text.replaceAll("\\s+", " ").trim();
		}
		if (action.getElement() instanceof AnnotatedText) {
			String contents = ((AnnotatedText) action.getElement()).getContents();
			// Offsets outside the covered text fall through to the action's "string" feature.
			if (contents != null && action.getOffset() >= 0 && action.getEndOffset() <= contents.length())
				return contents.substring(action.getOffset(), action.getEndOffset()).replaceAll("\\s+", " ").trim();
		}
		String string = action.getFeatureAsString("string");
		return string == null ? "" : string;
	}

	private List<ActionTextAnnotation> sorted(List<ActionTextAnnotation> actions) {
		List<ActionTextAnnotation> result = new ArrayList<ActionTextAnnotation>(actions);
		Collections.sort(result, new Comparator<ActionTextAnnotation>() {
			public int compare(ActionTextAnnotation a1, ActionTextAnnotation a2) {
				// Actions on texts outside the use case sort last; actions on one text sort by
				// offset.
				int o1 = positionOf(a1), o2 = positionOf(a2);
				if (o1 != o2)
					return o1 < o2 ? -1 : 1;
				return a1.getOffset() - a2.getOffset();
			}
		});
		return result;
	}

	private int positionOf(TextAnnotation action) {
		Integer position = order.get(action.getElement());
		return position == null ? Integer.MAX_VALUE : position;
	}

	/** The state of the extended step's branch before the transaction that holds that step. */
	private String branchingState(Extension extension) {
		// An extension that extends no step branches off the first state.
		if (extension.getExtendedSteps().isEmpty())
			return "S0";
		Step step = extension.getExtendedSteps().get(0);
		AnnotatedText description = step.getDescription();
		// The branch the extended step belongs to; null for the main scenario or for a text not
		// collected.
		Extension parent = branchOf.get(description);
		List<TransactionAnnotation> parentTransactions = transactions.get(parent);
		if (parentTransactions == null)
			parentTransactions = transactions.get(null);
		int index = -1;
		// The first transaction with an action on the step's own text gives index i, so the branch
		// leaves the state before it.
		for (int i = 0; i < parentTransactions.size() && index < 0; i++) {
			for (ActionTextAnnotation action : parentTransactions.get(i).getActions()) {
				if (action.getElement() == description) {
					index = i;
					break;
				}
			}
		}
		// Otherwise count the branch's transactions starting before the step: with two of them,
		// the branch leaves S2 (or the parent's state 2). Transactions without position are never
		// counted.
		if (index < 0) {
			int stepPosition = order.containsKey(description) ? order.get(description) : Integer.MAX_VALUE;
			index = 0;
			for (TransactionAnnotation transaction : parentTransactions) {
				if (positions.get(transaction) < stepPosition)
					index++;
			}
		}
		// In the main scenario, index i is state Si.
		if (parent == null || !transactions.containsKey(parent))
			return "S" + index;
		// a state of the parent extension's chain; its state 0 is the one it branched from
		return index == 0 ? branchingState(parent) : extensionName(parent) + "/" + index;
	}

	private String extensionName(Extension extension) {
		// Such an extension is named after its 1-based place in the extension list, for example E3
		// for the third; others by their number.
		if (extension.getExtendedSteps().isEmpty())
			return "E" + (useCase.getExtensions().indexOf(extension) + 1);
		return "E" + extension.getNumber();
	}

	private void collectTexts() {
		order.clear();
		branchOf.clear();
		addScenario(useCase.getMainScenario(), null);
		for (Extension extension : useCase.getExtensions()) {
			// The description goes before the extension's steps, so the condition text precedes
			// them in order.
			add(extension.getDescription(), extension);
			addScenario(extension.getScenario(), extension);
		}
	}

	private void addScenario(Scenario scenario, Extension branch) {
		if (scenario == null)
			return;
		for (Step step : scenario.getSteps()) {
			add(step.getDescription(), branch);
			// Nested scenarios are numbered depth-first right after their step and belong to the
			// same branch.
			addScenario(step.getScenario(), branch);
		}
	}

	private void add(AnnotatedText text, Extension branch) {
		// The first registration wins: a text met twice keeps its first position and branch.
		if (text != null && !order.containsKey(text)) {
			// Positions are consecutive from 0, in the order texts are added.
			order.put(text, order.size());
			branchOf.put(text, branch);
		}
	}

	private void collectTransactions() {
		transactions.clear();
		positions.clear();
		// The null key goes in first, so the main scenario's list comes first, then the extensions
		// in use case order.
		transactions.put(null, new ArrayList<TransactionAnnotation>());
		for (Extension extension : useCase.getExtensions()) {
			transactions.put(extension, new ArrayList<TransactionAnnotation>());
		}
		for (Annotation annotation : useCase.getAnnotations()) {
			if (annotation instanceof TransactionAnnotation) {
				TransactionAnnotation transaction = (TransactionAnnotation) annotation;
				// A transaction with no action on a collected text keeps MAX_VALUE and branch
				// null: it ends up last on the main path.
				int position = Integer.MAX_VALUE;
				Extension branch = null;
				for (ActionTextAnnotation action : transaction.getActions()) {
					int actionPosition = positionOf(action);
					// Strictly less: on a tie the earlier action's branch stays.
					if (actionPosition < position) {
						position = actionPosition;
						branch = branchOf.get(action.getElement());
					}
				}
				positions.put(transaction, position);
				// branch is null or a value of branchOf, both keys put above, so the list exists.
				transactions.get(branch).add(transaction);
			}
		}
		for (List<TransactionAnnotation> list : transactions.values()) {
			// a stable sort: transactions at one position keep the use case's order
			Collections.sort(list, new Comparator<TransactionAnnotation>() {
				public int compare(TransactionAnnotation t1, TransactionAnnotation t2) {
					// Integer.compareTo, so MAX_VALUE positions compare without overflow.
					return positions.get(t1).compareTo(positions.get(t2));
				}
			});
		}
	}

	private static String textOf(AnnotatedText text) {
		if (text == null || text.getContents() == null)
			return "";
		// Whitespace runs collapse to single spaces, so multi-line text gives a one-line label.
		return text.getContents().replaceAll("\\s+", " ").trim();
	}

	/** A DOT quoted string; line breaks become centred DOT line breaks. */
	private static String quote(String s) {
		// Backslashes are escaped first so the ones added for quotes are not doubled: a"b becomes
		// "a\"b".
		return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + "\"";
	}
}
