/*
 * Builds a VerifyHandler either from one view with explicit rules, or by reflection over an
 * object's fields. The reflective path takes the declared TextView fields that carry at least one
 * supported rule annotation and sorts them with FieldComparator using their Order value. For each
 * field it then reads the view, turns each supported annotation into a Rule through its
 * RuleFactory, sorts those rules with RuleComparator and registers the pair. Exceptions are
 * printed, and the handler is returned with whatever pairs were added before the failure.
 */
package com.garvatix.textverify;

import android.support.annotation.NonNull;
import android.widget.TextView;

import com.garvatix.textverify.annotation.Order;
import com.garvatix.textverify.entity.OrderField;
import com.garvatix.textverify.entity.Pair;
import com.garvatix.textverify.factory.RuleFactory;
import com.garvatix.textverify.rule.Rule;
import com.garvatix.textverify.sort.FieldComparator;
import com.garvatix.textverify.sort.RuleComparator;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class VerifyUtils {

    private VerifyUtils() {
    }

    public static VerifyHandler from(TextView verifyView, Rule... rules) {
        return new VerifyHandler().addPair(verifyView, rules);
    }

    public static VerifyHandler from(@NonNull Object source) {

        // Created before the loop because every buildRule call receives it, while the views of
        // later fields are only added to it afterwards.
        VerifyHandler handler = new VerifyHandler();

        try {
            List<Pair<Field, List<Annotation>>> pairList = buildVerifyPairs(source.getClass());

            Field verifyField = null;
            List<Annotation> verifyAnnotations = null;
            TextView verifyView = null;
            List<Rule> lis = null;
            RuleComparator comparator = new RuleComparator();

            // An exception in any iteration ends the loop; pairs added in earlier iterations stay
            // in the returned handler.
            for (Pair<Field, List<Annotation>> pair : pairList) {
                verifyField = pair.getFirst();
                // Reads the field's current value, so the source object's views must already be
                // assigned; getVerifyField made the field accessible.
                verifyView = (TextView) verifyField.get(source);

                lis = new ArrayList<>();
                verifyAnnotations = pair.getSecond();
                for (Annotation ant : verifyAnnotations) {
                    Rule rule = RuleFactory.getRuleFactory(ant.annotationType()).buildRule(ant, handler,
                            verifyView.getContext());
                    lis.add(rule);
                }

                Collections.sort(lis, comparator);

                handler.addPair(verifyView, lis);
            }
        } catch (IllegalAccessException ae) {
            ae.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return handler;
    }

    private static List<Pair<Field, List<Annotation>>> buildVerifyPairs(Class<?> sourceClz) {
        List<OrderField> verifyFieldSet = getVerifyField(sourceClz);

        return getRuleFactoryPairList(verifyFieldSet);
    }

    private static List<Pair<Field, List<Annotation>>> getRuleFactoryPairList(List<OrderField> ofs) {
        List<Pair<Field, List<Annotation>>> pairList = new LinkedList<>();
        Pair<Field, List<Annotation>> annotationPair = null;
        List<Annotation> annotationSet = null;
        for (OrderField of : ofs) {
            annotationPair = new Pair<>();
            annotationPair.setFirst(of.getField());

            annotationSet = new LinkedList<>();
            annotationPair.setSecond(annotationSet);

            // Collects every supported annotation on the field; Order has no entry in
            // RuleFactory's map, so it is left out.
            for (Annotation ant : of.getField().getAnnotations()) {
                if (RuleFactory.isSupportAnnotation(ant.annotationType())) {
                    annotationSet.add(ant);
                }
            }

            pairList.add(annotationPair);
        }

        return pairList;
    }

    private static List<OrderField> getVerifyField(Class<?> sourceClz) {
        List<Field> textViewSet = getTextViewFields(sourceClz);

        List<OrderField> verifyFieldSet = new ArrayList<>();
        Order fieldOrder = null;
        for (Field field : textViewSet) {
            // A field qualifies once it has any supported annotation; the break stops it from
            // being added once per annotation.
            for (Annotation ant : field.getAnnotations()) {
                if (RuleFactory.isSupportAnnotation(ant.annotationType())) {
                    field.setAccessible(true);

                    fieldOrder = field.getAnnotation(Order.class);

                    if (fieldOrder != null) {
                        verifyFieldSet.add(new OrderField(fieldOrder.value(), field));
                    } else {
                        // Fields without an Order annotation get the key 0.
                        verifyFieldSet.add(new OrderField(0, field));
                    }

                    break;
                }
            }
        }

        Collections.sort(verifyFieldSet, new FieldComparator());

        return verifyFieldSet;
    }

    private static List<Field> getTextViewFields(Class<?> sourceClz) {
        // getDeclaredFields includes private fields but only those of this class, not inherited
        // ones.
        Field[] fieldSet = sourceClz.getDeclaredFields();
        List<Field> textViewSet = new LinkedList<>();

        for (Field f : fieldSet) {
            // isAssignableFrom also accepts subclasses of TextView.
            if (TextView.class.isAssignableFrom(f.getType())) {
                textViewSet.add(f);
            }
        }

        return textViewSet;
    }

}
