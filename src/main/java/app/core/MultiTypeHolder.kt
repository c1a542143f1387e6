/*
 * Bundles many unrelated roles into one class: each constructor fixes kind and fills the two
 * untyped slots, data and extra, and each method casts those slots to the types its role needs. A
 * method therefore only works on an instance built by the matching constructor, for example
 * addHitPath and dispatchChanges after the RootCoordinator constructor, or currentValue and
 * setCurrentValue after the default branch of the kind-only constructor. Some slots are filled
 * later, such as extra by service() or by the first getBackend call.
 */
package app.core

import android.app.AlertDialog
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Bundle
import android.os.IBinder
import android.os.Messenger
import android.os.RemoteException
import android.util.Log
import android.util.SparseIntArray
import androidx.compose.ui.node.LayoutNode
import androidx.fragment.app.DialogHost
import androidx.fragment.app.FragmentManager
import androidx.room.RoomDatabase
import app.availability.AvailabilityChecker
import app.availability.DefaultAvailabilityChecker
import app.cache.EntryCache
import app.collections.ObjectVector
import app.common.DialogHandler
import app.di.AppComponentImpl
import app.di.ServiceComponentImpl
import app.input.TextValue
import app.json.InstanceFactory
import app.json.ObjectCreator
import app.layout.HitTestResult
import app.layout.RootCoordinator
import app.lookup.Registry
import app.measure.Coordinates
import app.messaging.ImmediateExecutor
import app.messaging.MessengerContinuation
import app.messaging.MessengerWrapper
import app.messaging.Rpc
import app.model.Element
import app.modifier.ModifierNode
import app.pointer.InternalEvent
import app.pointer.PointerKey
import app.pointer.PointerNode
import app.pointer.PointerNodeParent
import app.tasks.ContinuationListener
import app.tasks.Task
import app.tasks.TaskContinuation
import app.tasks.TaskImpl
import app.threads.ThreadMap
import app.threads.ThreadMaps
import app.ui.screens.NodeSet
import app.util.Checks
import app.util.Requirements
import app.util.ServiceDependency
import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import com.google.android.gms.common.internal.BaseGmsClient
import com.galmelio.fitness.R
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.lang.reflect.InvocationTargetException
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.IdentityHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicReference

class MultiTypeHolder : TaskContinuation, InstanceFactory, ServiceComponentBuilder {
    
     /**
      * Records the role chosen by the constructor; after construction only toString branches on
      * it.
      */
     var kind=0
     var data: Any?=null
     var extra: Any?=null

    constructor(host: DialogHost?, dialog: AlertDialog?) {
        this.kind = 24
        this.extra = host
        this.data = dialog
    }

    /**
     * Delegates to the single-argument AppComponentImpl constructor, giving kind 29, the component
     * in data and extra null, whatever flag is.
     */
    constructor(component: AppComponentImpl?, flag: Int) : this(component) {
        this.kind = 29
    }
    
    /**
     * Stores the three values as given with no checks, so any kind can be paired with any slot
     * contents.
     */
    constructor(
        data: Any?,
        kind: Int,
        extra: Any?
    )
    {
        this.kind = kind
        this.data = data
        this.extra = extra
    }

    /**
     * Kind 21: the platform messenger descriptor puts a Messenger in data and the compat
     * descriptor a MessengerWrapper in extra, leaving the other slot null; any other descriptor is
     * logged and rejected with RemoteException.
     */
    @Throws(RemoteException::class)
    constructor(binder: IBinder) {
        this.kind = 21
        val interfaceDescriptor = binder.interfaceDescriptor
        if (interfaceDescriptor == "android.os.IMessenger") {
            this.data = Messenger(binder)
            this.extra = null
        } else {
            if (interfaceDescriptor != "com.google.android.gms.iid.IMessengerCompat") {
                Log.w("MessengerIpcClient", "Invalid interface descriptor: $interfaceDescriptor")
                throw RemoteException()
            }
            this.extra = MessengerWrapper(binder)
            this.data = null
        }
    }

    /**
     * Kind 25: extra must not be null because toString reads its class name; data starts as the
     * empty list that appendField fills.
     */
    constructor(extra: Any?) {
        this.kind = 25
        Checks.notNull(extra)
        this.extra = extra
        this.data = ArrayList<String?>()
    }

    /**
     * Kind 27: data is the cache resolveAvailability keys by minimum APK version, extra the
     * checker it falls back to.
     */
    constructor(dependency: ServiceDependency?) {
        val checker = DefaultAvailabilityChecker.instance
        this.kind = 27
        this.data = SparseIntArray()
        this.extra = checker
    }

    constructor(data: ObjectVector<*>?, extra: Element?) {
        this.kind = 4
        this.data = data
        this.extra = extra
    }

    /**
     * Kind 14: the set is backed by an IdentityHashMap, so membership compares references, not
     * equals.
     */
    constructor(database: RoomDatabase) {
        this.kind = 14
        this.data = database
        val set: MutableSet<Any?> = Collections.newSetFromMap(IdentityHashMap<Any?, Boolean>())
        this.extra = set
    }

    /**
     * Kind 2: extra starts as an empty PointerNodeParent that addHitPath grows and dispatchChanges
     * dispatches through.
     */
    constructor(rootCoordinates: RootCoordinator) {
        this.kind = 2
        this.data = rootCoordinates
        this.extra = PointerNodeParent()
    }

    constructor(data: MultiTypeHolder?, value: TextValue) {
        this.kind = 0
        this.data = data
        this.extra = value
    }

    /**
     * Kind 5 gets an empty reference vector with room for 16 plus the ReferenceQueue
     * drainReferenceQueue polls; 15, 16, 17 and 23 leave both slots null; 20 sets only extra;
     * every kind without its own branch gets an AtomicReference to the empty thread map and the
     * plain object setCurrentValue locks on.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            5 -> {
                val references = arrayOfNulls<Reference<*>>(16)
                val vector = ObjectVector<Reference<*>?>()
                vector.content = references
                vector.size = 0
                this.data = vector
                this.extra = ReferenceQueue<Any?>()
            }
            7 -> {
                this.data = EntryCache()
                this.extra = Registry()
            }
            23, 15, 16, 17 -> {
            }
            19 -> {
                this.data = ""
                this.extra = ArrayList<Any?>()
            }
            20 -> {
                this.extra = HashMap<Any?, Any?>()
            }
            else -> {
                val empty: ThreadMap = ThreadMaps.empty
                this.data = AtomicReference(empty)
                this.extra = Any()
            }
        }
    }

    constructor(manager: FragmentManager?) {
        this.kind = 12
        this.data = CopyOnWriteArrayList<Any?>()
        this.extra = manager
    }

    /**
     * Kind 26 requires a context and keeps its Resources plus the package owning a known string
     * resource, for getStringResource; any other kind stores just the context with extra null, the
     * state getBackend expects.
     */
    constructor(
        context: Context?,
        kind:Int
    )
    {
        this.kind=kind
        if (kind != 26) {
            this.extra = null
            this.data=context
            return
        }
        Checks.notNull(context)
        val resources = context!!.resources
        this.data = resources
        this.extra = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue)
    }

    constructor() {
        this.kind=3
        this.data=NodeSet(0)
        this.extra=NodeSet(0)
    }

    /**
     * Kind 8: one stop is read per color, so stops needs at least colors.size entries; colors [c0,
     * c1] with stops [0, 0.3, 1] give locations [0, 0.3].
     */
    constructor(colors: ArrayList<Int>, stops: ArrayList<Float>)
    {
        this.kind=8

        val mColorStops: IntArray
        val mLocations: FloatArray

            mColorStops = colors.toIntArray()
            mLocations = FloatArray(colors.size)
            for (i in mLocations.indices) {

                mLocations[i] = stops[i]
            }

        this.data=mColorStops
        this.extra=mLocations

    }

    constructor(color0: Int, color1: Int)

    {
        this.kind=8

        val mColorStops: IntArray
        val mLocations: FloatArray

        mColorStops = intArrayOf(color0, color1)
        mLocations = floatArrayOf(0.0f, 1.0f)

        this.data=mColorStops
        this.extra=mLocations

    }

    constructor(color0: Int, color1: Int, color2: Int)
    {
        this.kind=8

        val mColorStops: IntArray
        val mLocations: FloatArray

        mColorStops = intArrayOf(color0, color1, color2)
        mLocations = floatArrayOf(0.0f, 0.5f, 1.0f)

        this.data=mColorStops
        this.extra=mLocations

    }

    /**
     * Kind 29: extra stays null until service() stores the Service that build checks.
     */
    constructor(component: AppComponentImpl?) {
        this.kind = 29
        this.data = component
    }

    constructor(event: InternalEvent?, type: Class<*>?) {
        this.kind = 28
        this.extra = event
        this.data = type
    }

    /**
     * With singleComponent the node always goes into data; otherwise it goes into extra only if
     * data lacks it, so this call never adds a node already in data to extra.
     */
    fun trackNode(node: LayoutNode, singleComponent: Boolean) {
        if (singleComponent) {
            (data as NodeSet).add(node)
        }
        else{
            if (!(data as NodeSet).contains(node)) {
                (extra as NodeSet).add(node)
            }
        }
    }

    /**
     * Instantiates the class held in data through ObjectCreator; any exception is rethrown as a
     * RuntimeException naming the class and keeping the cause.
     */
    override fun construct(): Any? {
        try {
            return ObjectCreator.instance.create(data as Class<*>)
        } catch (e: Exception) {
            throw RuntimeException(
                "Unable to create instance of " + data +
                        ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args "
                        +
                        "constructor may fix this problem.",
                e
            )
        }
    }

    /**
     * Expects service() to have stored the Service in extra first; the requirement check receives
     * the Service class and that value.
     */
    override fun build(): ServiceComponent {
        Requirements.checkBuilderRequirement(Service::class.java, extra as Service?)
        return ServiceComponentImpl()
    }

    /**
     * data is the Rpc and extra the original request. A successful result with the
     * google.messenger key resends the request and returns a new task fed by a
     * ContinuationListener on the resend; any other outcome, failures included, returns the
     * incoming task.
     */
    override fun then(task: Task): Any {
        val rpc = data as Rpc
        val request = extra as Bundle?
        var result = task
        if (result.isSuccessful()) {
            val bundle = result.getResult() as Bundle?
            // Retries through the messenger when the response asks for it.
            if (bundle != null && bundle.containsKey("google.messenger")) {
                val sent = rpc.send(request)
                val executor = ImmediateExecutor.instance
                val continuation = MessengerContinuation.instance
                val next = TaskImpl()
                val listener = ContinuationListener(executor, continuation, next)
                sent.listeners.add(listener)
                sent.flushIfComplete()
                result = next
            }
        }
        return result
    }

    /**
     * Appends a `name=value` entry to [data].
     */
    fun appendField(value: Any?, method: String?) {
        (data as MutableList<String?>).add("$method=$value")
    }

    /**
     * Merges one pointer's hit path into the tree under extra: while nodes match a child wrapping
     * the same modifier node, that child is reused, marked isIn and given the pointer id once;
     * from the first miss, new nodes chain under the last match. Example: with tree A→B, path [A,
     * B, C] for pointer 7 reuses A and B and adds C under B, while [A, D, B] reuses A and builds
     * new D and B.
     */
    fun addHitPath(pointerId: Long, pointerInputNodes: HitTestResult) {
        var parent = extra as PointerNodeParent
        val count = pointerInputNodes.size
        var merging = true
        for (i in 0 until count) {
            val modifierNode = pointerInputNodes.get(i) as ModifierNode
            if (merging) {
                val children = parent.children
                val size = children.size
                var match: Any? = null
                // Looks for an existing child that wraps the same modifier node.
                if (size > 0) {
                    val content = children.content
                    var j = 0
                    do {
                        val candidate = content[j]
                        if ((candidate as PointerNode).modifierNode == modifierNode) {
                            match = candidate
                            break
                        }
                    } while (++j < size)
                }
                val existing = match as PointerNode?
                if (existing != null) {
                    existing.isIn = true
                    val key = PointerKey(pointerId)
                    val pointerIds = existing.pointerIds
                    if (!pointerIds.contains(key)) {
                        pointerIds.add(PointerKey(pointerId))
                    }
                    parent = existing
                    continue
                }
                // A newly created node has no children, so nothing later in the path can match and
                // merging stays off.
                merging = false
            }
            val node = PointerNode(modifierNode)
            node.pointerIds.add(PointerKey(pointerId))
            parent.children.add(node)
            parent = node
        }
    }

    /**
     * Polls the queue until it returns null, removing each polled reference from the vector in
     * data.
     */
    fun drainReferenceQueue() {
        var ref: Reference<*>?
        do {
            ref = (extra as ReferenceQueue<*>).poll()
            if (ref != null) {
                (data as ObjectVector<Reference<*>?>).remove(ref)
            }
        } while (ref != null)
    }

    /**
     * A failed cache build returns false with no dispatch. The final pass sits left of ||, so it
     * runs even when the main pass reports nothing; the result is true if either pass is.
     */
    fun dispatchChanges(event: InternalEvent, isInBounds: Boolean): Boolean {
        val parent = extra as PointerNodeParent
        val changes = event.changes
        val built = parent.buildCache(changes, data as Coordinates, event, isInBounds)
        if (!built) {
            return false
        }
        val dispatched = (extra as PointerNodeParent).dispatchMainEventPass(changes, data as Coordinates, event, isInBounds)
        return (extra as PointerNodeParent).dispatchFinalEventPass(event) || dispatched
    }

    /**
     * Looks up a backend factory by name. The first call, with extra null, reads the
     * TransportBackendDiscovery service's metadata and caches a name-to-class map in extra, an
     * empty map if the metadata is unavailable, so the read happens once. The class is then
     * created through its no-argument constructor; an unknown name or any logged reflection
     * failure returns null.
     */
    fun getBackend(name: String?): CctBackendFactory? {
        if (extra as Map<*, *>? == null) {
            val context = data as Context
            var bundle: Bundle?
            try {
                val packageManager = context.packageManager
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.")
                    bundle = null
                } else {
                    val serviceInfo = packageManager.getServiceInfo(
                        ComponentName(context, TransportBackendDiscovery::class.java), 128
                    )
                    if (serviceInfo != null) {
                        bundle = serviceInfo.metaData
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.")
                        bundle = null
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                Log.w("BackendRegistry", "Application info not found.")
                bundle = null
            }
            val map: Map<String, String>
            if (bundle == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.")
                map = Collections.emptyMap()
            } else {
                // Entries look like "backend:<class>" -> "<name>,<name>,...".
                val backends = HashMap<String, String>()
                for (key in bundle.keySet()) {
                    val value = bundle.get(key)
                    // Example: key backend:Foo with value "a, b ,," maps a and b to Foo, skipping
                    // blank parts; substring(8) drops the eight-character backend: prefix, and a
                    // name under two keys keeps the one iterated last.
                    if (value is String && key.startsWith("backend:")) {
                        for (part in value.split(",")) {
                            val backend = part.trim { it <= ' ' }
                            if (backend.isNotEmpty()) {
                                backends[backend] = key.substring(8)
                            }
                        }
                    }
                }
                map = backends
            }
            extra = map
        }

        val backendName: String = (extra as Map<*, *>)[name] as String? ?: return null
        try {
            return Class.forName(backendName).asSubclass(CctBackendFactory::class.java).getDeclaredConstructor()
                .newInstance()
        } catch (e: ClassNotFoundException) {
            Log.w("BackendRegistry", String.format("Class %s is not found.", backendName), e)
        } catch (e: IllegalAccessException) {
            Log.w("BackendRegistry", String.format("Could not instantiate %s.", backendName), e)
        } catch (e: InstantiationException) {
            Log.w("BackendRegistry", String.format("Could not instantiate %s.", backendName), e)
        } catch (e: NoSuchMethodException) {
            Log.w("BackendRegistry", String.format("Could not instantiate %s", backendName), e)
        } catch (e: InvocationTargetException) {
            Log.w("BackendRegistry", String.format("Could not instantiate %s", backendName), e)
        }
        return null
    }

    /**
     * Reads without locking: the current map is searched by thread id, and a thread with no entry
     * gets null, the same as one that stored null.
     */
    fun currentValue(): Any? {
        val map = (data as AtomicReference<*>).get() as ThreadMap
        val index = map.find(Thread.currentThread().id)
        return if (index >= 0) map.values[index] else null
    }

    /**
     * getIdentifier gives 0 when the stored package has no string of that name, which returns null
     * here.
     */
    fun getStringResource(name: String?): String? {
        val id = (data as Resources).getIdentifier(name, "string", extra as String?)

        return if (id != 0) {
            (data as Resources).getString(id)
        } else null
    }

    fun hasNodes(): Boolean {
        return !((extra as NodeSet).nodes.isEmpty() && (data as NodeSet).nodes.isEmpty())
    }

    fun removeNode(node: LayoutNode) {
        (data as NodeSet).remove(node)
        (extra as NodeSet).remove(node)
    }

    /**
     * Writers lock on extra. An existing entry is overwritten in place; otherwise the map from
     * newWith replaces the reference, and the lock keeps two threads from each replacing the map
     * and losing the other's entry.
     */
    fun setCurrentValue(value: Any?) {
        val id = Thread.currentThread().id
        synchronized(extra!!) {
            val map = (data as AtomicReference<*>).get() as ThreadMap
            val index = map.find(id)
            if (index >= 0) {
                map.values[index] = value
                return
            }
            (data as AtomicReference<ThreadMap>).set(map.newWith(id, value))
        }
    }

    fun reportError() {
        (extra as DialogHost).dialogHandler as DialogHandler
        throw NullPointerException()    }

    /**
     * Uses -1 as the not-cached marker. On a miss, a cached 0 for any higher minimum version is
     * reused, else the checker is asked, and the result is cached. Example: with cache {5: 0},
     * version 3 finds key 5 and caches 0 unchecked; version 7 calls checkAvailability.
     */
    fun resolveAvailability(context: Context, client: BaseGmsClient<*>): Int {
        Checks.notNull(context)
        Checks.notNull(client)
        val minApkVersion = client.getMinApkVersion()
        val cache = data as SparseIntArray
        var availability: Int = cache.get(minApkVersion, -1)
        if (availability == -1) {
            availability = 0
            var i = 0
            // Reuses a success cached for any higher minimum version.
            while (true) {
                // Running out of keys without a match resets availability to -1 so the checker
                // runs.
                if (i >= cache.size()) {
                    availability = -1
                    break
                }
                val otherKey = cache.keyAt(i)
                if (otherKey > minApkVersion && cache.get(otherKey) == 0) {
                    break
                }
                i++
            }
            if (availability == -1) {
                availability = (extra as AvailabilityChecker).checkAvailability(context, minApkVersion)
            }

            cache.put(minApkVersion, availability)
            return availability
        }

        return availability
    }

    /**
     * Stores the Service for build and returns this so the two calls can be chained.
     */
    override fun service(service: Service): ServiceComponentBuilder {
        extra = service
        return this
    }

    /**
     * Kind 10 prints data and extra as bounds; kind 25 prints extra's class name and the appended
     * entries, such as Foo{a=1, b=2} after appendField(1, "a") and appendField(2, "b").
     */
    override fun toString(): String {
        when(kind)
        {
            10 -> {
                return "Bounds{lower=$data upper=$extra}"
            }
            25 -> {
                val localBuilder = StringBuilder(100)
                localBuilder.append(extra!!.javaClass.simpleName)
                localBuilder.append('{')
                val size = (data as List<*>).size
                for (i in 0 until  size) {
                    localBuilder.append((data as List<*>)[i] as String?)
                    if (i < size - 1) {
                        localBuilder.append(", ")
                    }
                }
                return localBuilder.append('}').toString()
            }
            else ->return super.toString()
        }
    }
}
