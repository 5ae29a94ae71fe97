/*
 * Serializable generic key/value pair with Lombok-generated accessors, equals, hashCode and
 * toString.
 */
package com.github.velterio.vplus.data.model.view;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 键值对
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class KvView<K, V> implements Serializable {

    private K key;

    private V val;
}
